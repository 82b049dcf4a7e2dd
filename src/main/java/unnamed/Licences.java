/*
 * Builds a new list of LicenceModel entries, one per third-party library, each holding a display
 * name, a project page address and a licence address. Eleven entries are added in a fixed order,
 * and that is the order of the returned list. A fresh list is made on every call, so one caller's
 * changes never reach another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.data.models.LicenceModel;

public class Licences {

    public static List<LicenceModel> getLicences() {
        List<LicenceModel> licenceModels = new ArrayList<>();
        // The arguments run name, project page, then licence page; some licence addresses point at
        // a section of the project page rather than at a separate licence file.
        licenceModels.add(new LicenceModel("BottomBar", "https://github.com/roughike/BottomBar",
                "https://github.com/roughike/BottomBar/blob/master/LICENSE"));

        licenceModels.add(new LicenceModel("ButterKnife", "https://github.com/JakeWharton/butterknife",
                "https://github.com/JakeWharton/butterknife/blob/master/LICENSE.txt"));

        licenceModels.add(new LicenceModel("Glide", "https://github.com/bumptech/glide",
                "https://github.com/bumptech/glide/blob/master/LICENSE"));

        licenceModels.add(new LicenceModel("EasyImage", "https://github.com/jkwiecien/EasyImage",
                "https://github.com/jkwiecien/EasyImage#license"));

        licenceModels.add(new LicenceModel("Mapbox GL Native",
                "https://github.com/mapbox/mapbox-gl-native/tree/master/platform/android",
                "https://github.com/mapbox/mapbox-gl-native/blob/master/LICENSE.md"));

        licenceModels.add(new LicenceModel("Material Dialogs",
                "https://github.com/afollestad/material-dialogs",
                "https://github.com/afollestad/material-dialogs/blob/master/LICENSE.txt"));

        licenceModels.add(new LicenceModel("MPAndroidChart",
                "https://github.com/PhilJay/MPAndroidChart",
                "https://github.com/PhilJay/MPAndroidChart#license"));

        licenceModels.add(new LicenceModel("OkHttp",
                "https://github.com/square/okhttp",
                "https://github.com/square/okhttp/blob/master/LICENSE.txt"));

        licenceModels.add(new LicenceModel("Parceler",
                "https://github.com/johncarl81/parceler",
                "https://github.com/johncarl81/parceler/blob/master/LICENSE"));

        licenceModels.add(new LicenceModel("Retrofit",
                "https://github.com/square/retrofit",
                "https://github.com/square/retrofit/blob/master/LICENSE.txt"));

        licenceModels.add(new LicenceModel("uCrop",
                "https://github.com/Yalantis/uCrop",
                "https://github.com/Yalantis/uCrop#license"));

        return licenceModels;
    }
}
