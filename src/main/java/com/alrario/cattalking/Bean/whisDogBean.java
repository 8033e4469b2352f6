/*
 * Plain holder of one name, with its getter and setter.
 */
package com.alrario.cattalking.Bean;

public class whisDogBean {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
