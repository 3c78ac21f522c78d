/*
 * Declares the user operations a channel implements; the three PlayerParams methods take the
 * game's player data, which has no fields here.
 */
package com.bribenex.sdk;

/**
 * The user jobs a channel offers the game.
 */
public interface IUser {

    void login();

    void login(int flag);

    void logout();

    void exit();

    void userCenter();

    void doSdkAntiAddictionQuery();

    void show();

    void hide();

    void upgrade(PlayerParams data);

    void createPlayer(PlayerParams data);

    void upLoadRoleInfo(PlayerParams data);
}
