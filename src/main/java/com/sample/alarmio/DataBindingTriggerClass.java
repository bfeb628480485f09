package com.sample.alarmio;

/**
 * Marker class whose presence indicates that data binding is enabled.
 */
public class DataBindingTriggerClass {
}
