/*
 * Mutable holder for one cat entry: a name, a video reference and three image-related strings.
 * Each string is both a public field and exposed through a getter and setter pair. Nothing is
 * validated or parsed, so any value, including null, is kept exactly as set.
 */
package com.alrario.cattalking.Bean;

public class CatBean {

    /**
     * Plain strings with no defaults; each stays null until a setter or direct field write fills
     * it.
     */
    public String imageName;
    public String imageBackground;
    public String imageColor;
    public String name;
    public String video;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(String imageBackground) {
        this.imageBackground = imageBackground;
    }

    public String getImageColor() {
        return imageColor;
    }

    public void setImageColor(String imageColor) {
        this.imageColor = imageColor;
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
        // Prints only name and video, and leaves the three image fields out of the output.
        return "DogBean{" +
                "name='" + name + '\'' +
                ", video='" + video + '\'' +
                '}';
    }
}
