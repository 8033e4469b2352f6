/*
 * Mutable holder for one dog entry: name, video, three image-related strings and a dogNew string.
 * Each is both a public field and exposed through a getter and setter pair. Nothing is checked or
 * converted, so whatever is stored, including null, is returned unchanged.
 */
package com.alrario.cattalking.Bean;

public class DogBean {

    public String name;
    public String video;
    public String imageName;
    public String imageBackground;
    public String imageColor;
    /**
     * Plain string like the rest; no code here reads or interprets its contents.
     */
    public String dogNew;

    public String getDogNew() {
        return dogNew;
    }

    public void setDogNew(String dogNew) {
        this.dogNew = dogNew;
    }

    public String getImageColor() {
        return imageColor;
    }

    public void setImageColor(String imageColor) {
        this.imageColor = imageColor;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(String imageBackground) {
        this.imageBackground = imageBackground;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Includes all six fields, so a logged instance shows its complete state, with unset
        // fields printed as null.
        return "DogBean{" +
                "name='" + name + '\'' +
                ", video='" + video + '\'' +
                ", imageName='" + imageName + '\'' +
                ", imageBackground='" + imageBackground + '\'' +
                ", imageColor='" + imageColor + '\'' +
                ", dogNew='" + dogNew + '\'' +
                '}';
    }
}
