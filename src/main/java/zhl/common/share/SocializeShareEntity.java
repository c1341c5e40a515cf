package zhl.common.share;

/** What a share shows: title, text and its picture. */
public class SocializeShareEntity {
    public String title;
    public String content;
    public String image_url;
}
