package com.alrario.cattalking.Base;

/**
 * Base of the models.
 */
public class BaseModel {
}
