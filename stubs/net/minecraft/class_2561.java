// Stand-in for Minecraft's Text: a string that more text can be appended to.
package net.minecraft;

public class class_2561 {
	private final StringBuilder content;

	private class_2561(String content) {
		this.content = new StringBuilder(content);
	}

	public static class_2561 method_43470(String content) {
		return new class_2561(content);
	}

	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	public class_2561 method_10852(class_2561 text) {
		content.append(text.content);
		return this;
	}

	public String getString() {
		return content.toString();
	}
}
