/*
 * Holds one entry for another application (its id, name, package name, link and image), set by the
 * constructor and read through getters; there are no setters.
 */
package com.sysazo.bhojpuri.celebrity.star.videos.Model;

public class MoreApplications {

    String id, name, package_name, link, image,live;

    public MoreApplications(String id, String name, String package_name,String link,String image, String datalink) {
        this.id = id;
        this.name = name;
        this.package_name = package_name;
        this.link = link;
        this.image = image;
        // The sixth argument, datalink, is stored in the field live.
        this.live = datalink;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
