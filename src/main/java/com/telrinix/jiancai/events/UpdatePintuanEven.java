package com.telrinix.jiancai.events;

/**
 * An EventBus signal that carries nothing: its subscribers refresh what it names.
 */
public class UpdatePintuanEven {
}
