package com.baidu.gamesdk;

/**
 * Stand-in for Baidu's game SDK callback, which no registry serves.
 */
public interface IResponse<T> {

    void onResponse(int resultCode, String resultDesc, T extraData);
}
