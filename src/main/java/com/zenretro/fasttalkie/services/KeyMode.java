/*
 * How side keys act: adjust volume or step channels.
 */
package com.zenretro.fasttalkie.services;

enum KeyMode {
    VOLUME_MODE,
    CHANNEL_MODE
}
