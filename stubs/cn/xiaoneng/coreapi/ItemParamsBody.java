/*
 * Stand-in for the Xiaoneng chat SDK, which no registry serves: the goods part of
 * ChatParamsBody, as plain fields. Own code, written from the app's calls.
 */
package cn.xiaoneng.coreapi;

public class ItemParamsBody {
    public String itemparam;
    /** What a click on the goods card in the chat window does. */
    public int appgoodsinfo_type;
}
