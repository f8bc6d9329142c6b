package com.cysarix.backstageaanagement.ui.my.model;

import java.util.List;

/**
 * One feedback question with the official answers (none yet gives an empty or absent list).
 */
public class FeedbackRecordInfo {
    private String questionContent;
    private List<AnswerListBean> answerList;

    public String getQuestionContent() {
        return questionContent;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public static class AnswerListBean {
        private String questionAnswer;

        public String getQuestionAnswer() {
            return questionAnswer;
        }
    }
}
