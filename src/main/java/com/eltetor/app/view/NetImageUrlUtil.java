/*
 * Picks image URLs and heights to suit the device screen, keyed by the reduced aspect ratio of
 * MyApplication's window size. getProportion divides height and width by their greatest common
 * divisor and returns a string such as "16:9". Each lookup then switches on that string, with a
 * fallback for ratios it does not list. The list-based methods map the ratio to a size marker and
 * pass it to getTrueImageUrl or getTrueTopImageUrl, which scan the Image list for an entry whose
 * distinguishability contains that marker. Because the ratio must match exactly, any screen size
 * that reduces to an unlisted ratio gets the fallback.
 */
package com.eltetor.app.view;

import com.eltetor.app.MyApplication;
import com.eltetor.app.entity.Image;
import com.eltetor.app.utils.EmptyUtil;

import java.util.List;

public class NetImageUrlUtil {

    /**
     * Separator placed between the two numbers of the ratio string built by getProportion.
     */
    public static final String colon = ":";


    /**
     * 给图片匹配不同分辨率的图片地址
     *
     * @param url2400x2526
     * @param url2400x3060
     * @param url720x980
     * @param url1080x1738
     * @return
     */
    public static String getNetUrl(String url2400x2526, String url2400x3060, String url720x980, String url1080x1738) {
        // Ratios share URLs: 16:9, 15:9, 5:3, 25:16 and unlisted ratios get url720x980; 4:3 and
        // 5:4 get url2400x2526; 8:5 and 19:12 get url2400x3060; 19:9 and 2:1 get url1080x1738.
        String proportion = getProportion();
        switch (proportion) {

            case "4:3":
                return url2400x2526;

            case "16:9":
                return url720x980;

            case "19:9":
                return url1080x1738;

            case "15:9":
                return url720x980;

            case "5:4":
                return url2400x2526;

            case "5:3":
                return url720x980;

            case "25:16":
                return url720x980;

            case "8:5":
                return url2400x3060;

            case "19:12":
                return url2400x3060;

            case "2:1":
                return url1080x1738;

        }
        // Reached only by ratios that match no case above.
        return url720x980;
    }

    /**
     * 获取图片高度
     *
     * @param proportion
     * @return
     */
    public static int getAHeights(String proportion) {
        // Scales the window height by a fixed fraction chosen per ratio and truncates the result
        // to int; the ratio comes in as a parameter rather than from getProportion. Example: a
        // 1920-high window with "16:9" gives 1920 / 1280 * 980 = 1470.
        int heights;
        switch (proportion) {
            case "4:3":
                heights = (int) ((MyApplication.windowHeight / 3200.0f) * 2526f);
                break;
            case "16:9":
                heights = (int) ((MyApplication.windowHeight / 1280.0f) * 980);
                break;
            case "15:9":
                heights = (int) ((MyApplication.windowHeight / 1280.0f) * 980);
                break;
            case "5:4":
                heights = (int) ((MyApplication.windowHeight / 3200.0f) * 2526);
                break;
            case "5:3":
                heights = (int) ((MyApplication.windowHeight / 1280.0f) * 980);
                break;
            case "25:16":
                heights = (int) ((MyApplication.windowHeight / 1280.0f) * 980);
                break;
            case "8:5":
                heights = (int) ((MyApplication.windowHeight / 3840.0f) * 3060);
                break;
            case "19:12":
                heights = (int) ((MyApplication.windowHeight / 3840.0f) * 3060);
                break;
            case "19:9":
            case "2:1":
                // 19:9 and 2:1 share this branch; a 2160-high window yields 1738.
                heights = (int) ((MyApplication.windowHeight / 2160.0f) * 1738);
                break;
            default:
                heights = (int) ((MyApplication.windowHeight / 1280.0f) * 980);
        }
        return heights;
    }

    /**
     * 分辨率
     *
     * @return
     */
    public static String getProportion() {
        String proportion;
        int a = MyApplication.windowHeight;
        int b = MyApplication.windowWidth;
        int min;
        if (a < b)
            min = a;
        else
            min = b;
        // 求最大公约数
        int i;
        // Counting down from the smaller side means the first i that divides both is the greatest
        // common divisor; at worst the loop stops at 1.
        for (i = min; i >= 1; i--) {
            if (a % i == 0 && b % i == 0) {
                break;
            }
        }
        // Height comes first: 1080 wide by 1920 high has divisor 120 and gives "16:9", and 1080 by
        // 2160 gives "2:1"; a landscape size gives the swapped string, which no switch lists, so
        // it falls to each default.
        a = a / i;
        b = b / i;
        proportion = a + colon + b;
        return proportion;
    }

    /**
     * 根据分辨率的不同，获取图片
     *
     * @return
     */
    public static String getNewsBgUrl(List<Image> images) {
        // The marker is matched only as a substring of each image's distinguishability; when no
        // image matches, the result is an empty string.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueImageUrl(images, "Android-1080_1772");
                break;
            case "19:9":
                url = getTrueImageUrl(images, "Android-1080_2130");
                break;
            case "15:9":
                url = getTrueImageUrl(images, "Android-1080_1772");
                break;
            case "5:4":
                url = getTrueImageUrl(images, "Android-2400_2878");
                break;
            case "5:3":
                url = getTrueImageUrl(images, "Android-1080_1772");
                break;
            case "25:16":
                url = getTrueImageUrl(images, "Android-1080_1772");
                break;
            case "8:5":
                url = getTrueImageUrl(images, "Android-2400_3518");
                break;
            case "19:12":
                url = getTrueImageUrl(images, "Android-2400_3518");
                break;
            case "2:1":
                url = getTrueImageUrl(images, "Android-1080_2160");
                break;
            case "4:3":
                url = getTrueImageUrl(images, "Android-2400_2878");
                break;
            default:
                url = getTrueImageUrl(images, "Android-1080_1772");
                break;
        }
        return url;
    }

    /**
     * 根据分辨率的不同，获取图片
     *
     * @return
     */
    public static String getNewsTopBgUrl(List<Image> images) {
        // Uses getTrueTopImageUrl, so it reads the Android URL field and falls back to the first
        // image when no marker matches. 5:4, 8:5, 19:12 and 4:3 get Android-2200_500; all other
        // ratios get Android-990_225.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
            case "19:9":
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
            case "15:9":
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
            case "5:4":
                url = getTrueTopImageUrl(images, "Android-2200_500");
                break;
            case "5:3":
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
            case "25:16":
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
            case "8:5":
                url = getTrueTopImageUrl(images, "Android-2200_500");
                break;
            case "19:12":
                url = getTrueTopImageUrl(images, "Android-2200_500");
                break;
            case "2:1":
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
            case "4:3":
                url = getTrueTopImageUrl(images, "Android-2200_500");
                break;
            default:
                url = getTrueTopImageUrl(images, "Android-990_225");
                break;
        }
        return url;
    }


    /**
     * 根据分辨率的不同，获取图片 3 news image 1
     *
     * @return
     */
    public static String getNewsThreeImgUrl1(List<Image> images) {
        // 19:9 and 2:1 each have their own marker, 5:4 and 4:3 share one, 8:5 and 19:12 share one,
        // and the remaining ratios and the default use Android-573_915.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueImageUrl(images, "Android-573_915");
                break;
            case "19:9":
                url = getTrueImageUrl(images, "Android-573_1266");
                break;
            case "15:9":
                url = getTrueImageUrl(images, "Android-573_915");
                break;
            case "5:4":
                url = getTrueImageUrl(images, "Android-1273_966");
                break;
            case "5:3":
                url = getTrueImageUrl(images, "Android-573_915");
                break;
            case "25:16":
                url = getTrueImageUrl(images, "Android-573_915");
                break;
            case "8:5":
                url = getTrueImageUrl(images, "Android-1273_1606");
                break;
            case "19:12":
                url = getTrueImageUrl(images, "Android-1273_1606");
                break;
            case "2:1":
                url = getTrueImageUrl(images, "Android-573_1155");
                break;
            case "4:3":
                url = getTrueImageUrl(images, "Android-1273_966");
                break;
            default:
                url = getTrueImageUrl(images, "Android-573_915");
                break;
        }
        return url;
    }


    /**
     * 根据分辨率的不同，获取图片 3 news image 2
     *
     * @return
     */
    public static String getNewsThreeImgUrl2(List<Image> images) {
        // Same ratio grouping as getNewsThreeImgUrl1, with its own markers; the fallback is
        // Android-402_915.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueImageUrl(images, "Android-402_915");
                break;
            case "19:9":
                url = getTrueImageUrl(images, "Android-402_1266");
                break;
            case "15:9":
                url = getTrueImageUrl(images, "Android-402_915");
                break;
            case "5:4":
                url = getTrueImageUrl(images, "Android-893_966");
                break;
            case "5:3":
                url = getTrueImageUrl(images, "Android-402_915");
                break;
            case "25:16":
                url = getTrueImageUrl(images, "Android-402_915");
                break;
            case "8:5":
                url = getTrueImageUrl(images, "Android-893_1606");
                break;
            case "19:12":
                url = getTrueImageUrl(images, "Android-893_1606");
                break;
            case "2:1":
                url = getTrueImageUrl(images, "Android-402_1155");
                break;
            case "4:3":
                url = getTrueImageUrl(images, "Android-893_966");
                break;
            default:
                url = getTrueImageUrl(images, "Android-402_915");
                break;
        }
        return url;
    }


    /**
     * 根据分辨率的不同，获取图片
     *
     * @return
     */
    public static String getNewsThreeImgUrl3(List<Image> images) {
        // 5:4, 8:5, 19:12 and 4:3 get Android-2200_1240; all other ratios get Android-990_558.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueImageUrl(images, "Android-990_558");
                break;
            case "19:9":
                url = getTrueImageUrl(images, "Android-990_558");
                break;
            case "15:9":
                url = getTrueImageUrl(images, "Android-990_558");
                break;
            case "5:4":
                url = getTrueImageUrl(images, "Android-2200_1240");
                break;
            case "5:3":
                url = getTrueImageUrl(images, "Android-990_558");
                break;
            case "25:16":
                url = getTrueImageUrl(images, "Android-990_558");
                break;
            case "8:5":
                url = getTrueImageUrl(images, "Android-2200_1240");
                break;
            case "19:12":
                url = getTrueImageUrl(images, "Android-2200_1240");
                break;
            case "2:1":
                url = getTrueImageUrl(images, "Android-990_558");
                break;
            case "4:3":
                url = getTrueImageUrl(images, "Android-2200_1240");
                break;
            default:
                url = getTrueImageUrl(images, "Android-990_558");
                break;
        }
        return url;
    }


    /**
     * 根据分辨率的不同，获取图片
     *
     * @return
     */
    public static String getNewsOneBigImgUrl(List<Image> images) {
        // Same grouping as getNewsThreeImgUrl1: separate markers for 19:9 and 2:1, shared ones for
        // 5:4 with 4:3 and for 8:5 with 19:12, and Android-990_1485 otherwise.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueImageUrl(images, "Android-990_1485");
                break;
            case "19:9":
                url = getTrueImageUrl(images, "Android-990_1839");
                break;
            case "15:9":
                url = getTrueImageUrl(images, "Android-990_1485");
                break;
            case "5:4":
                url = getTrueImageUrl(images, "Android-2200_2230");
                break;
            case "5:3":
                url = getTrueImageUrl(images, "Android-990_1485");
                break;
            case "25:16":
                url = getTrueImageUrl(images, "Android-990_1485");
                break;
            case "8:5":
                url = getTrueImageUrl(images, "Android-2200_2870");
                break;
            case "19:12":
                url = getTrueImageUrl(images, "Android-2200_2870");
                break;
            case "2:1":
                url = getTrueImageUrl(images, "Android-990_1725");
                break;
            case "4:3":
                url = getTrueImageUrl(images, "Android-2200_2230");
                break;
            default:
                url = getTrueImageUrl(images, "Android-990_1485");
                break;
        }
        return url;
    }


    /**
     * 根据分辨率的不同，获取图片
     *
     * @return
     */
    public static String getNewsOneNewsBottomImgUrl(List<Image> images) {
        // Same grouping as getNewsOneBigImgUrl, with Android-990_927 as the fallback.
        String proportion = getProportion();
        String url;
        switch (proportion) {
            case "16:9":
                url = getTrueImageUrl(images, "Android-990_927");
                break;
            case "19:9":
                url = getTrueImageUrl(images, "Android-990_1281");
                break;
            case "15:9":
                url = getTrueImageUrl(images, "Android-990_927");
                break;
            case "5:4":
                url = getTrueImageUrl(images, "Android-2200_993");
                break;
            case "5:3":
                url = getTrueImageUrl(images, "Android-990_927");
                break;
            case "25:16":
                url = getTrueImageUrl(images, "Android-990_927");
                break;
            case "8:5":
                url = getTrueImageUrl(images, "Android-2200_1631");
                break;
            case "19:12":
                url = getTrueImageUrl(images, "Android-2200_1631");
                break;
            case "2:1":
                url = getTrueImageUrl(images, "Android-990_1167");
                break;
            case "4:3":
                url = getTrueImageUrl(images, "Android-2200_993");
                break;
            default:
                url = getTrueImageUrl(images, "Android-990_927");
                break;
        }
        return url;
    }


    /**
     * 根据分辨率，获取真实的图片url  公用
     *
     * @param images
     * @param imageScale
     * @return
     */
    private static String getTrueImageUrl(List<Image> images, String imageScale) {
        // Returns getImgUrl of the first image whose distinguishability contains the marker; an
        // empty list or no match gives "". Matching is by substring, so the stored value may carry
        // other text around the marker.
        String url = "";
        if (EmptyUtil.isEmpty(images))
            return url;
        for (int i = 0; i < images.size(); i++) {
            // Entries with an empty distinguishability are skipped before contains is called.
            if (!EmptyUtil.isEmpty(images.get(i).getDistinguishability()) && images.get(i).getDistinguishability().contains(imageScale)) {
                url = images.get(i).getImgUrl();
                break;
            }
        }
        return url;
    }


    /**
     * 根据分辨率，获取真实的图片url  公用
     *
     * @param images
     * @param imageScale
     * @return
     */
    private static String getTrueTopImageUrl(List<Image> images, String imageScale) {
        // Differs from getTrueImageUrl in three ways: it trims distinguishability, reads
        // getImgUrl_android, and sets url to the first image's Android URL on every miss. The loop
        // stops at the first match, so a match anywhere wins; with no match the result is the
        // first image's URL.
        String url = "";
        if (EmptyUtil.isEmpty(images))
            return url;
        for (int i = 0; i < images.size(); i++) {
            if (!EmptyUtil.isEmpty(images.get(i).getDistinguishability().trim()) && images.get(i).getDistinguishability().trim().contains(imageScale)) {
                url = images.get(i).getImgUrl_android();
                break;
            } else
                url = images.get(0).getImgUrl_android();
        }
        return url;
    }

    /**
     * 视频播放  固定比例 9:14
     *
     * @return
     */
    public static String getVideoHeight(String proportion) {
        // Every branch, including the default, yields "9:14", so the input ratio does not change
        // the result; the return value is a ratio string, not a number.
        String nowProportion = "";
        switch (proportion) {
            case "16:9":
                nowProportion = "9:14";
                break;
            case "19:9":
                nowProportion = "9:14";
                break;
            case "15:9":
                nowProportion = "9:14";
                break;
            case "5:4":
                nowProportion = "9:14";
                break;
            case "5:3":
                nowProportion = "9:14";
                break;
            case "25:16":
                nowProportion = "9:14";
                break;
            case "8:5":
                nowProportion = "9:14";
                break;
            case "19:12":
                nowProportion = "9:14";
                break;
            case "2:1":
                nowProportion = "9:14";
                break;
            case "4:3":
                nowProportion = "9:14";
                break;
            default:
                nowProportion = "9:14";
                break;
        }
        return nowProportion;
    }

}
