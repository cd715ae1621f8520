/*
 * Models one assessment question together with its answer options. Both the question and the
 * nested option type implement Serializable, so serializing a question also serializes its option
 * list. Each option's check flag holds the selection state on the client side, while the two id
 * fields identify the question and the option that get submitted.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 成长测评的一道题：label 为领域（见 QuestionField），question 为题目，
 * question_picture 为题目配图地址，options 为选项。id 是答题时上送的题目编号。
 */
public class QuestionInfo implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String label;
    private String question;
    private String question_picture;
    /**
     * Stays null until setOptions is called, so code that walks the options must allow for a null
     * list.
     */
    private List<OptionsBean> options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_picture() {
        return question_picture;
    }

    public void setQuestion_picture(String question_picture) {
        this.question_picture = question_picture;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * 选项：optionContent 为选项文字，check 为是否选中。id 是答题时上送的选项编号。
     */
    public static class OptionsBean implements Serializable {

        /**
         * The option type carries its own version id, because it is serialized as a separate class
         * inside the question.
         */
        private static final long serialVersionUID = 1L;

        private String id;
        private String optionContent;
        /**
         * A primitive boolean defaults to false, so a newly built option starts unselected.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOptionContent() {
            return optionContent;
        }

        public void setOptionContent(String optionContent) {
            this.optionContent = optionContent;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
