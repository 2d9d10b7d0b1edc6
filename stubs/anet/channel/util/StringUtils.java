/*
 * Stand-in for anet.channel.util.StringUtils (part of a networking SDK no registry serves):
 * the one string test the app calls. Own code.
 */
package anet.channel.util;

public class StringUtils {

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(String s) {
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
