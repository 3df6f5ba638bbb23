package com.cyvidor.xycdrawing.Bean;

/**
 * EventBus event: the stored drawings changed.
 */
public class ChangDrawBean {
}
