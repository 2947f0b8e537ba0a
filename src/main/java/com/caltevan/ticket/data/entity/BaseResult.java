package com.caltevan.ticket.data.entity;

import java.io.Serializable;

/**
 * Base of the server's list replies. Serializable, so that the inner orders of a list can be
 * serialized with it.
 */
public class BaseResult implements Serializable {
}
