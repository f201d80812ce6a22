package melletix.com.ipltrivia.model;

/**
 * One answer row of a quiz screen: its number, its text and how it is drawn (selected, clicked,
 * and right or wrong once clicked).
 */
public class QuizOption {

    private String optionType;
    private String optionValue;
    private Boolean selected;
    private Boolean clicked;
    private Boolean isRight = false;

    public QuizOption(String optionType, String optionValue, Boolean selected, Boolean clicked) {
        this.optionType = optionType;
        this.optionValue = optionValue;
        this.selected = selected;
        this.clicked = clicked;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getClicked() {
        return clicked;
    }

    public void setClicked(Boolean clicked) {
        this.clicked = clicked;
    }

    public Boolean getIsRight() {
        return isRight;
    }

    public void setIsRight(Boolean isRight) {
        this.isRight = isRight;
    }
}
