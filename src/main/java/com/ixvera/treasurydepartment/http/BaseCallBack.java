package com.ixvera.treasurydepartment.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Result of one request, always delivered on the main thread.
 * onSuccess: envelope code 1, data as text; onError: any other code; onFailure: IO error or unreadable body.
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
