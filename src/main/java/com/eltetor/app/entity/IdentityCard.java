/*
 * Nested answer: the upload result sits under data, read as getData().getUrl() or
 * getData().getKey(). getData returns null when the field is absent.
 */
package com.eltetor.app.entity;

/**
 * Answer of the identity card photo upload: data holds the stored file's URL and key.
 */
public class IdentityCard {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;
        /** Storage key, sent back when the identity is submitted. */
        private String key;

        public String getUrl() {
            return url;
        }

        public String getKey() {
            return key;
        }
    }
}
