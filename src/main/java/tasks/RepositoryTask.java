/*
 * Stores one skin through the repository's insertAll when called and returns nothing; the
 * database's executor runs it as a Callable.
 */
package tasks;

import com.welrator.camouflageskins.models.Skin;

import dao.SkinRepository;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A write of the skinsData DAO for the database's transaction executor (kind 6, the only kind
 * used): stores the skin, replacing the row with the same id.
 */
public final class RepositoryTask implements Callable<Void> {
    public final SkinRepository repository;
    public final Skin skin;

    public RepositoryTask(SkinRepository repository, Skin skin, int kind) {
        this.repository = repository;
        this.skin = skin;
    }

    @Override
    public final Void call() {
        // List.of rejects null, so a null skin throws here before the repository is reached.
        repository.insertAll(List.of(skin));
        return null;
    }
}
