/*
 * Static helpers that build identifiers and digests. They produce a 32-character hex id from a
 * random UUID, order numbers made from a caller prefix, a second-resolution timestamp and a UUID
 * hash, an uppercase MD5 hex digest, and a numeric order id built from a user number and the
 * clock.
 */
package com.ixrotro.sport.util;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class CommonUtils {

    /**
     * Shared by every getOrderNoByUUID call; SimpleDateFormat is not thread-safe, which is why
     * that method is synchronized.
     */
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    //生成16进制随机唯一id
    public static String generateUUID() {
        // A UUID string without its four dashes is exactly 32 hex characters, so the substring
        // keeps all of them.
        return UUID.randomUUID().toString().replaceAll("-","").substring(0,32);
    }
    //生成以childPrefix为前缀的订单号（线程安全）
    public static synchronized String getOrderNoByUUID(String childPrefix) {
        String timeRandom = UUID.randomUUID().toString();
        //java中String的hashCode的结果可能为负数
        Integer hashCodeV = timeRandom.hashCode();
        if(hashCodeV < 0) {//有可能是负数
            hashCodeV = - hashCodeV;
        }
        return childPrefix + simpleDateFormat.format(new Date()) + hashCodeV;
    }

    public static String MD5(String sourceStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes("UTF-8"));
            byte b[] = md.digest();
            int i;
            StringBuilder buf = new StringBuilder("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so adding 256 maps e.g. -1 to 255; OR-ing with 0x100 then
                // forces three hex digits and the substring keeps the last two with a leading
                // zero, e.g. 0x0A gives "10a" then "0a".
                i = b[offset];
                if (i < 0)
                    i += 256;
                //每个字节输出两位十六进制
                buf.append(Integer.toHexString(0x100 | i).substring(1, 3));
            }
            return buf.toString().toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure ends here with null, including a null sourceStr, whose getBytes call
            // throws inside the try.
            return null;
        }
    }

    public static String genOrderId(int willruid) {
        // 两位前缀+毫秒时间戳
        System.out.println(System.currentTimeMillis());
        // Example with 8387774: 838777 % 8 + 1 = 2, the "" turns that into a string, then 4 and
        // the millisecond clock are appended, giving "24" followed by the time.
        return (willruid / 10) % 8 + 1 + "" + willruid
                % 10
                + System
                .currentTimeMillis();
    }

    public static void main(String[] args) {
        String s = genOrderId(8387774);
        System.out.println(s);
    }

}
