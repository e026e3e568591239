/*
 * Holds one grid position and a paid flag that starts false.
 */
package com.lantetro.helper;

public class EmojiItem {
    public boolean isPaid = false;
    public int position;

}
