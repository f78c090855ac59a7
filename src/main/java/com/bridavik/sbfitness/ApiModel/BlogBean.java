/*
 * Holds the decoded reply of the posts request. Gson writes the private fields directly by name,
 * so there are getters and no setters. ResultBean holds one post and TagsBean one tag.
 */
package com.bridavik.sbfitness.ApiModel;

import java.util.List;

/**
 * Gson answer of Api/get_posts: one page of posts, the page count and the tags.
 */
public class BlogBean {

    private String status;
    private String message;
    /**
     * The page count reported by the server. It stays 0 if the key is absent, since Gson leaves
     * the int at its default.
     */
    private int pages;
    /**
     * Null, not an empty list, when the reply has no "result" key.
     */
    private List<ResultBean> result;
    /**
     * Null when the reply has no "tags" key.
     */
    private List<TagsBean> tags;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getPages() {
        return pages;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class ResultBean {
        private String post_title;
        private String tag_title;
        private String post_description;
        /**
         * Kept as the server's text and not parsed here.
         */
        private String post_date;
        private String post_image;

        public String getPost_title() {
            return post_title;
        }

        public String getTag_title() {
            return tag_title;
        }

        public String getPost_description() {
            return post_description;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPost_image() {
            return post_image;
        }
    }

    public static class TagsBean {
        private String tag_title;

        public String getTag_title() {
            return tag_title;
        }
    }
}
