/*
 * Stand-in for Espressif's EspTouch library (not served by any registry): the listener told of
 * each device that answered while EsptouchTask runs.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
