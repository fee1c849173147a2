package com.sydatra.ttcc.eventmessage;

/**
 * Posted when the device's location has been found and uploaded: the 附近 / 新人 lists
 * (HomeZXListFragment) then load.
 */
public class LocSuccessEvent {
}
