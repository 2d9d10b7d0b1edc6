/*
 * Stand-in for the Umeng share SDK, which no registry serves: a share request; open() shows
 * no share panel and shares nothing. Own code.
 */
package com.umeng.socialize;

public class ShareAction {

    public void open() {
    }
}
