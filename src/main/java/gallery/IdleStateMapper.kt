package gallery

import app.nav.NavCommand

object IdleStateMapper : io.reactivex.rxjava3.functions.Function<GalleryAction.ClearClicked, NavCommand> {
    override fun apply(it: GalleryAction.ClearClicked): NavCommand {
        // A clear click always leads home. The action's contents are not read.
        return NavCommand.NavigateToHome
    }
}
