/*
 * Holds one status row's text, category and id. StatusDatabase's readers fill it, and only the
 * text can be read back.
 */
package status.royalstatus;

public class StatusItem
{
    String text;
    int category;
    int id;

    public String getText()
    {

        return text;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setCategory(int category)
    {
        this.category = category;
    }
}
