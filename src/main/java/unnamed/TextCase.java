package unnamed;

public class TextCase {
    public static String toTitleCase(String string) {
        StringBuilder stringBuilder = new StringBuilder();

        // Each space-separated word is capitalised; the empty words of consecutive spaces are skipped.
        for (String word : string.split(" ")) {
            if (word.isEmpty()) continue;
            word = word.substring(0, 1).toUpperCase() +
                    word.substring(1).toLowerCase();
            stringBuilder.append(word).append(" ");
        }

        return stringBuilder.toString().trim();
    }
}
