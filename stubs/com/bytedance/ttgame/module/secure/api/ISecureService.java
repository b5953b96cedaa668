/*
 * Stand-in for the game SDK's secure module service: asks for a security report for a scene.
 */
package com.bytedance.ttgame.module.secure.api;

public interface ISecureService {
    void reportNow(String scene);
}
