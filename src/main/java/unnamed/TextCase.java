package unnamed;

public class TextCase {
    public static String toTitleCase(String string) {
        StringBuilder stringBuilder = new StringBuilder();

        // Each space-separated word is capitalised; consecutive spaces give empty words, and
        // substring(0, 1) then throws.
        for (String word : string.split(" ")) {
            word = word.substring(0, 1).toUpperCase() +
                    word.substring(1).toLowerCase();
            stringBuilder.append(word).append(" ");
        }

        return stringBuilder.toString().trim();
    }
}
