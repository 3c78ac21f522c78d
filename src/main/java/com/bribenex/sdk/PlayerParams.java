package com.bribenex.sdk;

/**
 * The game's player data, handed to the IUser player methods.
 */
public class PlayerParams {
}
