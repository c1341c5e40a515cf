/*
 * Exercises the English and AI-correction request builders against the local API server supplied
 * by ApiServerRule. Each test builds a request with createRequest, sends it through data() or
 * call(), and checks the parsed entity or map. Later steps in a test depend on server state
 * changed by earlier ones, such as deleted records, a stored upload, a stored book or a granted
 * purchase. The last test also points RequestConfig at an address where nothing answers, to reach
 * the client's failure path.
 */
package com.pelbelor.xxxx.aphone.english.request;

import com.pelbelor.xxxx.aphone.ApiServerRule;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.english.entity.RJbookChoiceEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiShareEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiVideoEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.RspAiResourceContent;
import com.pelbelor.xxxx.aphone.english.request.ai.AiInfoListRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.AiRecordInfoRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.AiResourceContentRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.AiShareConfigRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.AiVideoRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.ChangeAiResultRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.CheckWordImageRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.DeleteAiRecordRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.SubmitAiErrorRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.SubmitAiErrorTwoRequest;
import com.pelbelor.xxxx.aphone.english.request.ai.SubmitAiImageRequest;
import com.pelbelor.xxxx.aphone.request.JsonRequestBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestConfig;
import zhl.common.request.Response;

import static com.pelbelor.xxxx.aphone.ApiServerRule.call;
import static com.pelbelor.xxxx.aphone.ApiServerRule.data;
import static com.pelbelor.xxxx.aphone.english.request.ai.AiRecordInfoRequest.AI_CORRECT_RECORD_INFO_OP;
import static com.pelbelor.xxxx.aphone.english.request.ai.DeleteAiRecordRequest.AI_CORRECT_DELETE_OP;
import static com.pelbelor.xxxx.aphone.english.request.ai.DeleteAiRecordRequest.CHECK_WORD_DELETE_OP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnglishRequestsTest {
    /**
     * Subject ids are passed as request arguments and also compared against the subject_id values
     * the server echoes back.
     */
    private static final int EN = SubjectEnum.ENGLISH.getSubjectId(), MATH = SubjectEnum.MATH.getSubjectId();
    /**
     * Both ops go through the same AiInfoListRequest: one lists AI-correction records, the other
     * lists word-dictation check records.
     */
    private static final String AI_LIST = "zxf.aicorrect.getairecordlist", WORD_LIST = "zxf.checkworddictation.getairecordlist";

    /**
     * Supplies the server that the expected ids and texts below come from, and the api.server
     * handle used to grant a purchase.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Fetches one page of a record list; data() can block waiting for the reply, hence
     * InterruptedException.
     */
    private static List<AiInfoEntity> list(int page, String op, int subId) throws InterruptedException {
        return data(new AiInfoListRequest().createRequest(page, op, subId));
    }

    @Test
    public void recordListsPageBy30AndLoseDeletedRecords() throws Exception {
        // Page 1 holds exactly 30 records and page 2 starts at id 31, so the English AI list is
        // paged by 30 with ids counting up from 1.
        assertEquals(30, list(1, AI_LIST, EN).size());
        assertEquals(31, list(2, AI_LIST, EN).get(0).id);

        // The AI-correction delete op sends the subject id as a param, and the reply lists the two
        // removed records.
        ApiRequest delete = new DeleteAiRecordRequest().createRequest(1, Arrays.asList(1, 2), AI_CORRECT_DELETE_OP, EN);
        assertEquals(EN, delete.getParams().get("subject_id"));
        assertEquals(2, ((List<?>) data(delete)).size());
        // After ids 1 and 2 are gone, page 1 starts at 3, while the maths list still starts at 32,
        // so deletion only touches the given subject.
        assertEquals(3, list(1, AI_LIST, EN).get(0).id);
        assertEquals(32, list(1, AI_LIST, MATH).get(0).id);

        // The check-word delete op leaves subject_id out even though EN is passed; removing 33
        // makes 34 the head of the word list.
        delete = new DeleteAiRecordRequest().createRequest(1, Arrays.asList(33), CHECK_WORD_DELETE_OP, EN);
        assertFalse(delete.getParams().containsKey("subject_id"));
        data(delete);
        assertEquals(34, list(1, WORD_LIST, EN).get(0).id);
    }

    @Test
    public void submissionsAreStoredAndJudged() throws Exception {
        // The upload's record_id ties the stored image to the record fetched next, which must
        // report the same image path.
        AiUploadEntity upload = data(new SubmitAiImageRequest().createRequest(600, 800, "/img/a.jpg", EN));
        AiInfoEntity info = data(new AiRecordInfoRequest().createRequest(upload.record_id, AI_CORRECT_RECORD_INFO_OP, EN));
        assertEquals("/img/a.jpg", info.image_url);
        // Reporting an error with ERROR_TYPE_OTHER comes back on the record as error_type 3.
        info = data(new SubmitAiErrorRequest().createRequest(upload.record_id, 1, SubmitAiErrorRequest.ERROR_TYPE_OTHER));
        assertEquals(3, info.error_type);

        // Numbers in the untyped map come back as doubles, so the judged answer at index 1 is
        // compared with 1.0 rather than 1.
        Map<String, Object> record = data(new ChangeAiResultRequest().createRequest(102, 1));
        assertEquals(1.0, ((List<Map<String, Object>>) record.get("answers")).get(1).get("correct"));
        // The second error report takes its grade from the book stored for the subject, so grade 4
        // set here must appear in the feedback.
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        book.grade_id = 4;
        OwnApplicationLike.setBook(EN, book);
        record = data(new SubmitAiErrorTwoRequest().createRequest(1, 2));
        Map<String, Object> feedback = ((List<Map<String, Object>>) record.get("feedbacks")).get(0);
        assertEquals(4.0, feedback.get("grade"));
        assertEquals((double) EN, feedback.get("subject_id"));

        // A maths check gets an empty correct answer, while an English check echoes the submitted
        // word as the correct answer.
        Map<String, Object> check = data(new CheckWordImageRequest().createRequest(600, 800, "/img/m.jpg", "2", MATH));
        assertEquals("", check.get("correct_answer"));
        check = data(new CheckWordImageRequest().createRequest(600, 800, "/img/e.jpg", "cat", EN));
        assertEquals("cat", check.get("correct_answer"));
    }

    @Test
    public void contentShareVideoAndPaidPepBook() throws Exception {
        // Content for MATH must mention "sums", and the share URL must end with the record id it
        // was built for.
        RspAiResourceContent content = data(new AiResourceContentRequest().createRequest(1, MATH));
        assertTrue(content.content.contains("sums"));
        AiShareEntity share = data(new AiShareConfigRequest().createRequest(5));
        assertTrue(share.share_url.endsWith("record_id=5"));
        AiVideoEntity video = data(new AiVideoRequest().createRequest());
        assertTrue(video.video_url.endsWith(".mp4"));

        // The book reports not bought until the server grants "rjbook:" plus the subject id; the
        // same request then reports is_buy.
        RJbookChoiceEntity book = data(new RjBookChoiceRequest().createRequest(EN));
        assertFalse(book.is_buy);
        api.server.grant("rjbook:" + EN);
        book = data(new RjBookChoiceRequest().createRequest(EN));
        assertTrue(book.is_buy);
    }

    @Test
    public void errorAnswerAndDeadAddress() throws Exception {
        // A bare JsonRequestBuilder request with an op the server does not know; call() still
        // returns a Response, marked as failed, whose message names the op.
        ApiRequest unknown = new JsonRequestBuilder<>(Object.class).build(Collections.<String, Object>singletonMap("op_path", "zxf.nosuchop"));
        Response response = (Response) call(unknown);
        assertFalse(response.isSuccess());
        assertTrue(response.getMessage().contains("nosuchop"));

        // Nothing answers on port 1 of the loopback address, so no response is parsed and call()
        // hands back a String instead of a Response.
        RequestConfig.setApiUrl("http://127.0.0.1:1/api");
        assertTrue(call(unknown) instanceof String);
    }
}
