// Stand-in for the HTTP framework's listener (served by no registry): the answer of one call, tagged with its what.
package com.android.frame.http;

public interface HttpListener {

    void onSucceed(int what, String response);

    void onFailed(int what, String message);
}
