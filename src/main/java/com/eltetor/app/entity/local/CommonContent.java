/*
 * Groups fixed values into static nested holder classes: integer codes for item kinds, comment
 * areas and comment types, and string keys for image slots. Each image slot offers one key per
 * named aspect ratio. Nothing is computed, and every value is a compile-time constant, so other
 * classes copy the value when built and keep the old one until they are rebuilt.
 */
package com.eltetor.app.entity.local;

public class CommonContent {


    /**
     * 资讯类型
     */
    public static final class NewsType {
        /**
         * Codes run from 1 to 5 with no gaps. They are plain ints, so any int is accepted where
         * one is expected, and a reader must handle values outside 1 to 5 itself.
         */
        public static final int NEWS_TYPE_NEWS = 1;
        public static final int NEWS_TYPE_VIDEO = 2;
        public static final int NEWS_TYPE_AUDIO = 3;
        public static final int NEWS_TYPE_SPECIAL_NEWS = 4;
        public static final int NEWS_TYPE_SPECIAL_VIDEO = 5;
    }

    /**
     * 评论模块
     */
    public static final class CommentModular {
        /**
         * These codes start at 0 rather than 1, so 0 is a real value here and cannot double as
         * "unset".
         */
        public static final int COMMENT_MODULAR_COMMUNITY = 0;
        public static final int COMMENT_MODULAR_INFORMATION = 1;
        public static final int COMMENT_MODULAR_VIDEO = 2;
        public static final int COMMENT_MODULAR_LIKES = 3;
    }

    /**
     * 评论类型
     */
    public static final class CommentType {
        /**
         * Three codes, 0 through 2; the names carry only the number, so the meaning of each lives
         * with the code that reads it.
         */
        public static final int COMMENT_TYPE_ZERO = 0;
        public static final int COMMENT_TYPE_ONE = 1;
        public static final int COMMENT_TYPE_TWO = 2;
    }

    /**
     * Every image holder below exposes the same five ratio-named keys, so a caller can pick the
     * ratio once and read the same-named field from whichever slot class it needs.
     */
    public static final class ImageScaleNewsBg {
        public static final String IMAGE_16x9 = "Android-1080_1772";
        public static final String IMAGE_19x9 = "Android-1080_2130";
        public static final String IMAGE_2x1 =  "Android-1080_2160";
        public static final String IMAGE_4x3 =  "Android-2400_2878";
        public static final String IMAGE_8x5 =  "Android-2400_3518";
    }

    public static final class ImageScaleNewsTopBg {
        /**
         * The first three ratios share one key and the last two share another, so 16x9, 19x9 and
         * 2x1 all resolve to the same string here.
         */
        public static final String IMAGE_16x9 = "Android-990_225";
        public static final String IMAGE_19x9 = "Android-990_225";
        public static final String IMAGE_2x1 =  "Android-990_225";
        public static final String IMAGE_4x3 =  "Android-2200_500";
        public static final String IMAGE_8x5 =  "Android-2200_500";
    }

    public static final class ImageScaleNewsThreeImg1 {
        public static final String IMAGE_16x9 = "Android-573_915";
        public static final String IMAGE_19x9 = "Android-573_1266";
        public static final String IMAGE_2x1 =  "Android-573_1155";
        public static final String IMAGE_4x3 =  "Android-1273_966";
        public static final String IMAGE_8x5 =  "Android-1273_1606";
    }

    public static final class ImageScaleNewsThreeImg2 {
        public static final String IMAGE_16x9 = "Android-402_915";
        public static final String IMAGE_19x9 = "Android-402_1266";
        public static final String IMAGE_2x1 =  "Android-402_1155";
        public static final String IMAGE_4x3 =  "Android-893_966";
        public static final String IMAGE_8x5 =  "Android-893_1606";
    }

    public static final class ImageScaleNewsThreeImg3 {
        /**
         * Same split as the top background: one key for the first three ratios, another for 4x3
         * and 8x5.
         */
        public static final String IMAGE_16x9 = "Android-990_558";
        public static final String IMAGE_19x9 = "Android-990_558";
        public static final String IMAGE_2x1 =  "Android-990_558";
        public static final String IMAGE_4x3 =  "Android-2200_1240";
        public static final String IMAGE_8x5 =  "Android-2200_1240";
    }

    /**
     * 大图
     */
    public static final class ImageScaleNewsOneBigImg {
        /**
         * Unlike the top and third image slots, each of the five ratios here has its own key.
         */
        public static final String IMAGE_16x9 = "Android-990_1485";
        public static final String IMAGE_19x9 = "Android-990_1839";
        public static final String IMAGE_2x1 =  "Android-990_1725";
        public static final String IMAGE_4x3 =  "Android-2200_2230";
        public static final String IMAGE_8x5 =  "Android-2200_2870";
    }

    public static final class ImageScaleNewsOneNewsBottomImg {
        public static final String IMAGE_16x9 = "Android-990_927";
        public static final String IMAGE_19x9 = "Android-990_1281";
        public static final String IMAGE_2x1 =  "Android-990_1167";
        public static final String IMAGE_4x3 =  "Android-2200_993";
        public static final String IMAGE_8x5 =  "Android-2200_1631";
    }
}
