/*
 * Gives subclasses Java serialization with a fixed version id of 1.
 */
package com.valrevan.ebao.model;

import java.io.Serializable;

/**
 * 实体基类：可序列化，可放进Intent
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

}
