package com.galvirex.health.main.util;

/**
 * Finds emoji in user input such as device names.
 */
public class EmojiUtils {

    /**
     * True if any code point of source is an emoji, an emoji modifier or joiner, or a regional
     * indicator. Chinese, Latin letters, digits and common punctuation are not emoji.
     */
    public static boolean containsEmoji(String source) {
        if (source == null || source.isEmpty()) {
            return false;
        }
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 麻将牌、扑克、表情、符号、旗帜、交通等
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // 杂项符号、装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // 技术符号（⌚⏰等）
                || (codePoint >= 0x2B05 && codePoint <= 0x2B55) // 箭头、星、圆（⬆⭐⭕）
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // 变体选择符
                || codePoint == 0x200D                          // 零宽连接符
                || codePoint == 0x20E3                          // 组合键帽
                || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x3297 || codePoint == 0x3299
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F); // 旗帜标签
    }
}
