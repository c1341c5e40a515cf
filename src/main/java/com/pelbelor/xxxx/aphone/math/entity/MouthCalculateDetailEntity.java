/*
 * Holds one practice record: its catalog, rule type, question and correct counts, time spent and a
 * list of questions. Each question carries its content, script strings, a parameter set, a status
 * and image paths. All three classes implement Serializable, so the whole graph can be serialized
 * as one object, provided the list implementations are serializable too. Each class's toString
 * writes its fields as a JSON-like string. The outer string nests the inner ones through
 * List.toString and the params field.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Public fields are read and written directly, with no constructor or validation, so ints are 0
 * and references null until set.
 */
public class MouthCalculateDetailEntity implements Serializable {

    public int record_id;
    public int catalog_id;
    public String catalog_name;
    public int rule_type;
    public int question_cnt;
    public int correct_cnt;
    public int cost_time;
    public List<QuestionsBean> questions;


    @Override
    public String toString() {
        // Builds the text by hand in field order and appends values as they are, so a null string
        // field prints as null between quotes, e.g. "catalog_name":"null".
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"record_id\":")
                .append(record_id);
        sb.append(",\"catalog_id\":")
                .append(catalog_id);
        sb.append(",\"catalog_name\":\"")
                .append(catalog_name).append('"');
        sb.append(",\"rule_type\":")
                .append(rule_type);
        sb.append(",\"question_cnt\":")
                .append(question_cnt);
        sb.append(",\"correct_cnt\":")
                .append(correct_cnt);
        sb.append(",\"cost_time\":")
                .append(cost_time);
        // No quotes here: List.toString renders [a, b] by calling QuestionsBean.toString on each
        // element, and a null list prints null unquoted.
        sb.append(",\"questions\":")
                .append(questions);
        sb.append('}');
        return sb.toString();
    }

    /**
     * One question of the record; being a static nested class, it needs no outer instance and
     * serializes on its own.
     */
    public static class QuestionsBean implements Serializable {

        public int id;
        public String content;
        public List<String> contents;
        public String[] splitContentsArray;
        public String script;
        public ParamsBean params;
        public String fenziScript;
        public String fenmuScript;
        public int status;

        public int error_state;
        public String imgPath;//当前题图片地址
        public String imgFenziPath;//分子图片地址
        public String imgFenmuPath;//分母图片地址
        public int paramCount;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("\"id\":")
                    .append(id);
            sb.append(",\"content\":\"")
                    .append(content).append('"');
            sb.append(",\"contents\":")
                    .append(contents);
            // Arrays.toString gives [a, b] for the array, or null when the array is null, instead
            // of the identity string that a plain append would give.
            sb.append(",\"splitContentsArray\":")
                    .append(Arrays.toString(splitContentsArray));
            // Delegates to ParamsBean.toString, so params appear as a nested object, or as an
            // unquoted null when unset.
            sb.append(",\"params\":")
                    .append(params);
            sb.append(",\"script\":\"")
                    .append(script).append('"');
            sb.append(",\"fenziScript\":\"")
                    .append(fenziScript).append('"');
            sb.append(",\"fenmuScript\":\"")
                    .append(fenmuScript).append('"');
            sb.append(",\"status\":")
                    .append(status);
            sb.append(",\"error_state\":")
                    .append(error_state);
            sb.append(",\"imgPath\":\"")
                    .append(imgPath).append('"');
            sb.append(",\"imgFenziPath\":\"")
                    .append(imgFenziPath).append('"');
            sb.append(",\"imgFenmuPath\":\"")
                    .append(imgFenmuPath).append('"');
            sb.append('}');
            return sb.toString();
        }

        /**
         * Named string parameters of a question, all kept as text; its toString quotes every
         * field, null ones included.
         */
        public static class ParamsBean implements Serializable {

            public String x;
            public String x1;
            public String x2;
            public String u1;
            public String u2;
            public String u3;
            public String z1;
            public String z2;
            public String z3;
            public String z4;
            public String z5;
            public String fenzi;
            public String fenmu;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("{");
                sb.append("\"x\":\"")
                        .append(x).append('"');
                sb.append(",\"x1\":\"")
                        .append(x1).append('"');
                sb.append(",\"x2\":\"")
                        .append(x2).append('"');
                sb.append(",\"u1\":\"")
                        .append(u1).append('"');
                sb.append(",\"u2\":\"")
                        .append(u2).append('"');
                sb.append(",\"u3\":\"")
                        .append(u3).append('"');
                sb.append(",\"z1\":\"")
                        .append(z1).append('"');
                sb.append(",\"z2\":\"")
                        .append(z2).append('"');
                sb.append(",\"z3\":\"")
                        .append(z3).append('"');
                sb.append(",\"z4\":\"")
                        .append(z4).append('"');
                sb.append(",\"z5\":\"")
                        .append(z5).append('"');
                sb.append(",\"fenzi\":\"")
                        .append(fenzi).append('"');
                sb.append(",\"fenmu\":\"")
                        .append(fenmu).append('"');
                sb.append('}');
                return sb.toString();
            }
        }
    }
}
