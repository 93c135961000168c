package com.tt.travel_and.common.bean;

import java.io.Serializable;

/**
 * Base of the beans that the server sends and that screens hand on in intents.
 */
public class BaseModel implements Serializable {
}
