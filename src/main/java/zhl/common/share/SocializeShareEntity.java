/*
 * A plain mutable holder; ShareManager reads all four public fields when sharing.
 */
package zhl.common.share;

/** What a share shows: title, text, the page it links to and its picture. */
public class SocializeShareEntity {
    public String title;
    public String content;
    public String share_url;
    public String image_url;
}
