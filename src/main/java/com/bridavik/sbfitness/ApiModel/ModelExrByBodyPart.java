package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_bodyparts: the body parts.
 */
public class ModelExrByBodyPart {

    private String status;
    private String message;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String bodypart_id;
        private String bodypart_title;
        private String bodypart_image;

        public String getBodypart_id() {
            return bodypart_id;
        }

        public void setBodypart_id(String bodypart_id) {
            this.bodypart_id = bodypart_id;
        }

        public String getBodypart_title() {
            return bodypart_title;
        }

        public void setBodypart_title(String bodypart_title) {
            this.bodypart_title = bodypart_title;
        }

        public String getBodypart_image() {
            return bodypart_image;
        }

        public void setBodypart_image(String bodypart_image) {
            this.bodypart_image = bodypart_image;
        }
    }
}
