/*
 * Stand-in for the Umeng push SDK, which no registry serves: the callback of
 * PushAgent.register (the stand-in never calls it). Own code.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
