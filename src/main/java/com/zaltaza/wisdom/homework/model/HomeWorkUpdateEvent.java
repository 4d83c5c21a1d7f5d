/*
 * Marker event with no data; its type alone is the message.
 */
package com.zaltaza.wisdom.homework.model;

public class HomeWorkUpdateEvent {
}
