/*
 * Plain holder of one name, with its getter and setter.
 */
package com.alrario.cattalking.Bean;

public class DogsBean {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
