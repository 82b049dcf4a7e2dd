/*
 * Holds a name and two URL strings set together through the constructor. The fields are public and
 * can still be changed afterwards.
 */
package life.paxira.app.data.models;

public class LicenceModel {
    public String name;
    public String githubUrl;
    public String licenceUrl;

    public LicenceModel(String name, String githubUrl, String licenceUrl) {
        this.name = name;
        this.githubUrl = githubUrl;
        this.licenceUrl = licenceUrl;
    }
}
