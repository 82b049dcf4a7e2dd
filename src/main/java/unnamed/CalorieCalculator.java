/*
 * Estimates calories burned for one activity from speed, duration, grade and body mass. Cycling
 * goes through a power model that uses speed in m/s and time in hours. Running and walking use an
 * oxygen-uptake formula that is given the unconverted speed and the time in minutes. INVALID
 * yields 0.
 */
package unnamed;

public class CalorieCalculator {

    public enum ActivityType {
        CYCLING,
        RUNNING,
        WALKING,
        INVALID,
        SWIMMING
    }

    public static double caloriesBurned(final double speed, final double timeMinutes, double percentGrade, final double massKg, final ActivityType type) {
        double cal = 0;
        // The speed comes in km/h (the recorded ride's average); the power model takes m/s.
        final double speedM = speed * (1000d / 3600d);
        final double timeHours = timeMinutes * (1d / 60d);

        if (type == ActivityType.INVALID)
            return cal;

        // Downhill grades count as flat, so a descent never brings the estimate below the
        // level-ground value.
        if (percentGrade < 0)
            percentGrade = 0;
        // The formulas take the grade as a fraction: 2 % is 0.02.
        percentGrade /= 100;

        if (type == ActivityType.CYCLING) {
            final double velocity = speedM;
            final double gravity = 9.81;
            final double cda = .185;
            final double crr = .0053;

            // Adds aerodynamic power to rolling and climbing power. At 36 km/h (10 m/s), 70 kg and
            // a flat grade, 10·10²·0.185 = 185 and 9.81·70·10·0.0053 ≈ 36.4, for about 221.4 W.
            final double normalPower = velocity * (velocity * velocity) * cda
                    + gravity * massKg * velocity * (crr + percentGrade);
            // Continuing the example, 221.4·6.12·1.8/70 + 7 ≈ 41.8.
            final double vo2 = normalPower * 6.12 * 1.8 / massKg + 7.0;
            cal = vo2 * timeHours * massKg * 0.00234192037470726;
        } else {
            double met = 0;

            if (type == ActivityType.RUNNING)
                met = runningMet(speed, percentGrade);
            else met = walkingMet(speed, percentGrade);

            // The VO2 is per minute, so it is multiplied by minutes.
            cal = met * timeMinutes * massKg * .001 * 5.;
        }
        return cal;
    }

    private static double runningMet(double speed, double percentGrade) {
        // Dividing by 1/60 is the same as multiplying the speed by 60.
        final double MpM = speed / (1d / 60d);
        final double VO2 = 0.2 * MpM + 0.9 * MpM * percentGrade + 3.5;
        return VO2;
    }

    private static double walkingMet(double speed, double percentGrade) {
        final double MpM = speed / (1d / 60d);
        final double VO2 = 0.1 * MpM + 1.8 * MpM * percentGrade + 3.5;
        return VO2;
    }
}
