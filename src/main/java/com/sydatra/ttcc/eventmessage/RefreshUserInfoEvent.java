package com.sydatra.ttcc.eventmessage;

/**
 * Posted after the logged-in user's data has been reloaded and saved.
 */
public class RefreshUserInfoEvent {
}
