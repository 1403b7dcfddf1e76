/*
 * Serializable message entity with no fields of its own beyond its base class.
 */
package com.valrevan.ebao.model;

/**
 * 消息列表中的一条消息
 */
public class MsgDetailInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

}
