/*
 * Static format checks that each take a string and return whether it fits a fixed rule, keeping no
 * state. Username and email are trimmed and lowercased inside the check, while mobile, code and
 * password are tested exactly as given. Every argument must be non-null, except pwd in isSame.
 */
package cn.dradaria.accounts.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Validate input formats.
 *
 */
public class InputValidator {
    // 用户名验证
    public static boolean isValidUsername(String input) {
        boolean b = false;
        // After trimming, the length must be 4 to 15: one leading character, 2 to 13 middle ones
        // and one trailing one.
        input = input.trim().toLowerCase();
        // 以字母或中文开头，中间可包含中文、字母、数字、点、下划线，以字母、数字或中文结尾
        String strPattern = "^[a-zA-Z\u4e00-\u9fa5]([a-zA-Z0-9\u4e00-\u9fa5_.]{2,13})[a-zA-Z0-9\u4e00-\u9fa5]$";
        // For example, "ab_c" passes, while "abc" (too short) and "ab." (ends with a dot) fail.
        Pattern p = Pattern.compile(strPattern);

        if (p.matcher(input).matches()) {
            b = true;
        }
        return b;
    }

    // 邮箱验证
    public static boolean isValidEmail(String addr) {
        addr = addr.trim().toLowerCase();
        boolean isValid = false;
        // 邮箱长度已超过40个字符不用验证
        if (addr.length() > 40) {
            return false;
        }

        String[] mailEnd = {".com", ".edu", ".gov", ".int", ".mil",
                ".net", ".org", ".biz", ".info", ".coop", ".aero", ".cn",
                ".hk", ".jp", ".us", ".uk"};

        for (String end : mailEnd) {
            if (addr.endsWith(end)) {
                isValid = true;
                break;
            }
        }
        // 邮箱后缀不正确
        if (!isValid) {
            return false;
        }

        // 常见邮箱后缀写错误
        List<String> mailErrors = new ArrayList<String>();
        mailErrors.add("gmial.com");
        mailErrors.add("gamil.com");
        mailErrors.add("gami.com");
        for (String mail : mailErrors) {
            if (addr.endsWith(mail)) {
                return false;
            }
        }

        // 邮箱结构不正确
        String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        // Whole-string match: word characters joined by -, + or ., then @, then a domain
        // containing at least one dot.
        Pattern p = Pattern.compile(strPattern);
        return p.matcher(addr).matches();
    }

    // 为空判断
    public static boolean isNotEmpty(String input) {
        boolean b = true;
        if (input.equals("")) {
            b = false;
        }
        return b;
    }

    // 手机号验证
    public static boolean isValidMobile(String mobiles) {
        // Exactly 11 digits: 1, then one of 3, 4, 5 or 8, then nine more digits. matches() needs
        // the whole string, so spaces or a "+86" prefix fail.
        String strPattern = "1[3458]\\d(\\d){8}";
        Pattern p = Pattern.compile(strPattern);

        return p.matcher(mobiles).matches();
    }

    // 验证短信验证码-四位代码验证
    public static boolean isFourDigitCode(String digitsCode) {
        // The first-digit test rejects signed input such as "+123" or "-123", which parseInt
        // accepts. parseInt then rejects any other non-digit, for example "12a4".
        if (digitsCode.length() == 4 && Character.isDigit(digitsCode.charAt(0))) {
            try {
                Integer.parseInt(digitsCode);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        return false;
    }

    // 验证两个密码是否一致
    public static boolean isSame(String pwd, String confirmPwd) {
        // equals is called on confirmPwd, so only that argument must be non-null; a null pwd just
        // gives false.
        return confirmPwd.equals(pwd);
    }

    /**
     * Check password length is between [6,32]
     */
    public static boolean checkPassword(String password) {
        // Bounds are inclusive and count UTF-16 chars: lengths 6 and 32 pass, 5 and 33 fail, and
        // the content is not checked.
        return password.length() >= 6
                && password.length() <= 32;
    }
}
