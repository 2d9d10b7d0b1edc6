/*
 * Stand-in for the Xiaoneng chat SDK, which no registry serves: the parameters of a chat
 * window (Ntalker.startChat), as plain fields. Own code, written from the app's calls.
 */
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    /** The merchant's own customer-level parameter. */
    public String erpParam;
    /** How links in the chat are shown. */
    public int clickurltoshow_type;
    /** The goods the chat is about. */
    public ItemParamsBody itemparams = new ItemParamsBody();
}
