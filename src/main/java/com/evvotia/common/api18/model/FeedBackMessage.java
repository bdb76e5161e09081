package com.evvotia.common.api18.model;

/**
 * Обращение пользователя
 */
public class FeedBackMessage {
}
